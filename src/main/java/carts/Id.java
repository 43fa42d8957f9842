/*
 * Wraps a UUID as an identifier whose equality, hashing, ordering and text form all delegate to
 * that UUID. Instances come only from parsing text, wrapping a given UUID or a random UUID.
 */
package carts;

import java.io.Serializable;
import java.util.UUID;

public final class Id implements Serializable, Comparable<Id> {
	private static final long serialVersionUID = 1L;

	private final UUID uuid;

	private Id(UUID uuid) {
		this.uuid = uuid;
	}

	@Override
	public boolean equals(Object rhs) {
		if (!(rhs instanceof Id)) {
			return false;
		}
		return uuid.equals(((Id) rhs).uuid);
	}

	@Override
	public int hashCode() {
		return uuid.hashCode();
	}

	@Override
	public String toString() {
		return uuid.toString();
	}

	public static Id parse(String rhs) {
		// Malformed text makes UUID.fromString throw IllegalArgumentException.
		return new Id(UUID.fromString(rhs));
	}

	public static Id parse(UUID uuid) {
		return new Id(uuid);
	}

	public static Id createUniqueId() {
		return new Id(UUID.randomUUID());
	}

	@Override
	public int compareTo(Id rhs) {
		return uuid.compareTo(rhs.uuid);
	}
}
