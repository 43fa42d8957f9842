/*
 * Checks that a Cart refuses an empty date, and that equality and ordering depend only on the cart
 * id. Carts with the same id but different user, products and date are equal and compare as 0.
 */
package carts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CartTest {
	@Test(expected = IllegalArgumentException.class)
	public void emptyDateIsRefused() {
		new Cart(Id.createUniqueId(), Id.createUniqueId(), new Id[0], "");
	}

	@Test
	public void cartsAreEqualAndOrderedByCartId() {
		// The cart id ending in 1 must sort before the one ending in 2, so cart.compareTo(other)
		// is negative and the reverse is positive.
		Id low = Id.parse("00000000-0000-0000-0000-000000000001");
		Id high = Id.parse("00000000-0000-0000-0000-000000000002");
		Cart cart = new Cart(low, Id.createUniqueId(), new Id[0], "2026-12-01");
		Cart sameId = new Cart(low, Id.createUniqueId(), new Id[] { high }, "2026-12-02");
		Cart other = new Cart(high, cart.getUserId(), new Id[0], "2026-12-01");
		assertEquals(cart, sameId);
		assertNotEquals(cart, other);
		assertEquals(0, cart.compareTo(sameId));
		assertTrue(cart.compareTo(other) < 0);
		assertTrue(other.compareTo(cart) > 0);
	}
}
