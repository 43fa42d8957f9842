/*
 * Keeps carts in memory in one shared instance, indexed twice: by cart id and as per-user lists in
 * insertion order. Each public operation locks on the instance, so both maps change together.
 * Insert, update and delete each keep the two indexes in step.
 */
package carts;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class CartAccessorSimulator implements CartAccessor {
	/**
	 * This instance is built when the class loads. The private constructor means it can only be
	 * reached through Factory.
	 */
	private static CartAccessorSimulator SINGLETON = new CartAccessorSimulator();

	private final HashMap<Id, ArrayList<Cart>> userCartMap = new HashMap<>();
	private final HashMap<Id, Cart> cartMap = new HashMap<>();

	private CartAccessorSimulator() {
	}

	@Override
	public int getNrCarts(Id userId) {
		synchronized (this) {
			ArrayList<Cart> userCarts = userCartMap.get(userId);
			if (userCarts == null) {
				return 0;
			} else {
				return userCarts.size();
			}
		}
	}

	@Override
	public Cart[] getCarts(Id userId, int offset, int limit) throws IOException {
		if (offset < 0) {
			throw new IOException();
		}
		if (limit < 1) {
			throw new IOException();
		}
		ArrayList<Cart> rvalList = new ArrayList<>();
		synchronized (this) {
			ArrayList<Cart> userCarts = userCartMap.get(userId);
			if (userCarts == null) {
				return new Cart[0];
			}
			// With offset 3, limit 5 and 6 carts, end is 6, so indexes 3 to 5 are returned. An
			// offset past the list size leaves end below offset, and the result is empty.
			int end = Math.min(offset + limit, userCarts.size());
			for (int i = offset; i < end; i++) {
				rvalList.add(userCarts.get(i));
			}
		}
		Cart[] rval = new Cart[rvalList.size()];
		rvalList.toArray(rval);
		return rval;
	}

	@Override
	public Cart getCart(Id cartId) throws IOException {
		Cart cart = null;
		synchronized (this) {
			cart = cartMap.get(cartId);
		}
		if (cart == null) {
			throw new IOException();
		}
		return cart;
	}

	@Override
	public void insertCart(Cart cart) throws IOException {
		Id cartId = cart.getCartId();
		Id userId = cart.getUserId();
		synchronized (this) {
			// A duplicate cart id is rejected before anything is stored, so a failed insert leaves
			// both maps unchanged.
			if (cartMap.containsKey(cartId)) {
				throw new IOException();
			}
			ArrayList<Cart> userCarts = userCartMap.get(userId);
			if (userCarts == null) {
				userCarts = new ArrayList<Cart>();
				userCartMap.put(userId, userCarts);
			}
			userCarts.add(cart);
			cartMap.put(cartId, cart);
		}
	}

	@Override
	public void updateCart(Cart cart) throws IOException {
		Id cartId = cart.getCartId();
		Id userId = cart.getUserId();
		synchronized (this) {
			if (!cartMap.containsKey(cartId)) {
				throw new IOException();
			}
			ArrayList<Cart> userCarts = userCartMap.get(userId);
			if (userCarts == null) {
				throw new IOException();
			}
			// indexOf relies on Cart.equals, which compares only cart ids, so it finds the old
			// record for replacement. If the cart's user id differs from the stored owner's, the
			// lookup fails with IOException.
			int index = userCarts.indexOf(cart);
			if (index < 0) {
				throw new IOException();
			}
			userCarts.set(index, cart);
			cartMap.put(cartId, cart);
		}
	}

	@Override
	public void deleteCart(Id cartId) {
		synchronized (this) {
			// Removing an unknown id does nothing. The owner's list is found through the stored
			// cart's user id.
			Cart cart = cartMap.remove(cartId);
			if (cart != null) {
				ArrayList<Cart> userCarts = userCartMap.get(cart.getUserId());
				if (userCarts != null) {
					userCarts.remove(cart);
				}
			}
		}
	}

	/**
	 * Gives out the shared simulator typed as the interface.
	 */
	public static class Factory {
		private Factory() {
		}

		public static CartAccessor getInstance() {
			return SINGLETON;
		}
	}
}
