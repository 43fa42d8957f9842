/*
 * Holds one cart's id, owner id, product ids and a non-empty date string. Equality, hashing,
 * ordering and text form all use the cart id alone, so two carts with the same id but different
 * contents count as equal.
 */
package carts;

public class Cart implements Comparable<Cart> {
	private final Id cartId;
	private final Id userId;
	private final Id[] productIds;
	private final String date;

	public Cart(Id cartId, Id userId, Id[] productIds, String date) {
		// A null date fails here with a NullPointerException, and an empty one with
		// IllegalArgumentException.
		if (date.length() < 1) {
			throw new IllegalArgumentException();
		}
		this.cartId = cartId;
		this.userId = userId;
		// The array is cloned here and in the getter, so callers cannot change the stored product
		// list.
		this.productIds = productIds.clone();
		this.date = date;
	}

	public Id getCartId() {
		return cartId;
	}

	public Id getUserId() {
		return userId;
	}

	public Id[] getProductIds() {
		return productIds.clone();
	}

	public String getDate() {
		return date;
	}

	@Override
	public boolean equals(Object rhs) {
		if (!(rhs instanceof Cart)) {
			return false;
		}
		return cartId.equals(((Cart) rhs).getCartId());
	}

	@Override
	public int hashCode() {
		return cartId.hashCode();
	}

	@Override
	public String toString() {
		return cartId.toString();
	}

	@Override
	public int compareTo(Cart rhs) {
		return cartId.compareTo(rhs.cartId);
	}
}
