/*
 * Per-user paged cart listing plus lookup, insert, update and delete by cart id; every operation
 * may fail with IOException.
 */
package carts;

import java.io.IOException;

public interface CartAccessor {
	public int getNrCarts(Id userId) throws IOException;
	public Cart[] getCarts(Id userId, int offset, int limit) throws IOException;
	public Cart getCart(Id cartId) throws IOException;
	public void insertCart(Cart cart) throws IOException;
	public void updateCart(Cart cart) throws IOException;
	public void deleteCart(Id cartId) throws IOException;

}
