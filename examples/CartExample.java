/*
 * Walks a cart accessor through its calls for one user: two carts with the same products are
 * inserted, counted and listed, one is read back by id and replaced with a later date, and the
 * other is deleted before counting again.
 */
import carts.Cart;
import carts.CartAccessor;
import carts.CartAccessorSimulator;
import carts.Id;

public class CartExample {
	public static void main(String[] args) throws Exception {
		CartAccessor accessor = CartAccessorSimulator.Factory.getInstance();
		Id userId = Id.createUniqueId();
		Id[] productIds = { Id.createUniqueId(), Id.createUniqueId() };
		Cart first = new Cart(Id.createUniqueId(), userId, productIds, "2026-12-01");
		Cart second = new Cart(Id.createUniqueId(), userId, productIds, "2026-12-02");
		accessor.insertCart(first);
		accessor.insertCart(second);
		System.out.println("carts: " + accessor.getNrCarts(userId));
		for (Cart cart : accessor.getCarts(userId, 0, 10)) {
			System.out.println("cart " + cart + " of " + cart.getDate());
		}
		Cart found = accessor.getCart(second.getCartId());
		// The update passes a new Cart that keeps the found cart's id, so the date printed next is
		// read back from the accessor rather than taken from found.
		accessor.updateCart(new Cart(found.getCartId(), userId, found.getProductIds(), "2026-12-11"));
		System.out.println("cart " + found + " now of " + accessor.getCart(found.getCartId()).getDate());
		accessor.deleteCart(first.getCartId());
		System.out.println("carts after deleting " + first + ": " + accessor.getNrCarts(userId));
	}
}
