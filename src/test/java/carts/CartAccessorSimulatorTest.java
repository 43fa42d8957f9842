/*
 * Exercises the simulated cart accessor through its public calls. Each test inserts carts for its
 * own user and then checks reads, counts, pages, updates and deletes. It also checks that bad ids
 * and bad page arguments raise IOException.
 */
package carts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;

import org.junit.Test;

public class CartAccessorSimulatorTest {
	private final CartAccessor accessor = CartAccessorSimulator.Factory.getInstance();
	/**
	 * JUnit 4 builds a new instance for each test method, so each test gets a fresh user id, and a
	 * count of zero holds even if the factory hands back shared state.
	 */
	private final Id userId = Id.createUniqueId();

	private Cart insert(String date) throws IOException {
		Cart cart = new Cart(Id.createUniqueId(), userId, new Id[] { Id.createUniqueId() }, date);
		accessor.insertCart(cart);
		return cart;
	}

	@Test
	public void insertedCartIsReadBackAndItsIdIsNotTakenTwice() throws IOException {
		Cart cart = insert("2026-12-01");
		assertEquals(cart, accessor.getCart(cart.getCartId()));
		// Inserting the same cart id a second time must be refused.
		assertThrows(IOException.class, () -> accessor.insertCart(cart));
	}

	@Test
	public void countIsOneUsersOnly() throws IOException {
		assertEquals(0, accessor.getNrCarts(userId));
		insert("2026-12-01");
		insert("2026-12-02");
		// This cart belongs to another user with no products, so it must not raise this user's
		// count above 2.
		accessor.insertCart(new Cart(Id.createUniqueId(), Id.createUniqueId(), new Id[0], "2026-12-03"));
		assertEquals(2, accessor.getNrCarts(userId));
	}

	@Test
	public void pagesFollowInsertionOrder() throws IOException {
		assertArrayEquals(new Cart[0], accessor.getCarts(userId, 0, 2));
		Cart first = insert("2026-12-01");
		Cart second = insert("2026-12-02");
		Cart third = insert("2026-12-03");
		assertArrayEquals(new Cart[] { first, second }, accessor.getCarts(userId, 0, 2));
		// With three carts, offset 2 and size 2 yield a page holding only the third cart, shorter
		// than the size asked for.
		assertArrayEquals(new Cart[] { third }, accessor.getCarts(userId, 2, 2));
		// A negative offset and a page size of zero are both rejected.
		assertThrows(IOException.class, () -> accessor.getCarts(userId, -1, 2));
		assertThrows(IOException.class, () -> accessor.getCarts(userId, 0, 0));
	}

	@Test
	public void getReturnsTheStoredCart() throws IOException {
		Cart cart = insert("2026-12-01");
		Cart stored = accessor.getCart(cart.getCartId());
		assertEquals("2026-12-01", stored.getDate());
		assertArrayEquals(cart.getProductIds(), stored.getProductIds());
		assertThrows(IOException.class, () -> accessor.getCart(Id.createUniqueId()));
	}

	@Test
	public void updateShowsInGetAndInPlaceInTheList() throws IOException {
		Cart first = insert("2026-12-01");
		Cart second = insert("2026-12-02");
		Cart third = insert("2026-12-03");
		accessor.updateCart(new Cart(second.getCartId(), userId, second.getProductIds(), "2026-12-11"));
		assertEquals("2026-12-11", accessor.getCart(second.getCartId()).getDate());
		Cart[] carts = accessor.getCarts(userId, 0, 3);
		// assertArrayEquals compares with equals, which CartTest shows depends only on the cart
		// id, so the new date is checked separately below.
		assertArrayEquals(new Cart[] { first, second, third }, carts);
		assertEquals("2026-12-11", carts[1].getDate());
		Cart unknown = new Cart(Id.createUniqueId(), userId, new Id[0], "2026-12-11");
		assertThrows(IOException.class, () -> accessor.updateCart(unknown));
	}

	@Test
	public void deleteRemovesTheCartAndUnknownIdsChangeNothing() throws IOException {
		Cart cart = insert("2026-12-01");
		insert("2026-12-02");
		accessor.deleteCart(cart.getCartId());
		assertThrows(IOException.class, () -> accessor.getCart(cart.getCartId()));
		assertEquals(1, accessor.getNrCarts(userId));
		// Deleting an id that was never inserted raises no error and leaves the count at 1.
		accessor.deleteCart(Id.createUniqueId());
		assertEquals(1, accessor.getNrCarts(userId));
	}
}
