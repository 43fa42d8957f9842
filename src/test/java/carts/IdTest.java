/*
 * Checks that an Id survives a round trip through its text form, whether parsed from a String or a
 * UUID, and that unparseable text throws IllegalArgumentException.
 */
package carts;

import static org.junit.Assert.assertEquals;

import java.util.UUID;

import org.junit.Test;

public class IdTest {
	@Test
	public void parseGivesEqualId() {
		Id id = Id.createUniqueId();
		assertEquals(id, Id.parse(id.toString()));
		assertEquals(id, Id.parse(UUID.fromString(id.toString())));
	}

	@Test(expected = IllegalArgumentException.class)
	public void parseRefusesBadText() {
		Id.parse("not an id");
	}
}
