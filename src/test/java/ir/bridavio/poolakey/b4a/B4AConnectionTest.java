/*
 * Tests B4AConnection over a connection whose state each test sets and which counts its disconnect
 * calls. The tests check three things: an empty wrapper reads all false and ignores Disconnect,
 * each state makes only its own getter true, and Disconnect is passed on to the wrapped
 * connection.
 */
package ir.bridavio.poolakey.b4a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import ir.bridavio.poolakey.Connection;
import ir.bridavio.poolakey.ConnectionState;

import org.junit.Test;

public class B4AConnectionTest {
	/** A test's own connection, in whatever state the test gives it. */
	private static class TestConnection implements Connection {
		ConnectionState state;
		/**
		 * Counts disconnect calls, so a test can check that they reached this object.
		 */
		int disconnects;

		TestConnection(ConnectionState state) {
			this.state = state;
		}

		@Override
		public ConnectionState getState() {
			return state;
		}

		@Override
		public void disconnect() {
			disconnects++;
		}
	}

	/**
	 * Returns the getters in the order HasConnected, HasFailedToConnect, HasDisconnected, so each
	 * expected array reads in that order.
	 */
	private static boolean[] states(B4AConnection c) {
		return new boolean[] {c.getHasConnected(), c.getHasFailedToConnect(), c.getHasDisconnected()};
	}

	@Test
	public void emptyWrapperAnswersFalseAndDisconnectIsSilent() {
		B4AConnection c = new B4AConnection();
		assertArrayEquals(new boolean[] {false, false, false}, states(c));
		// Passes as long as no exception is thrown with nothing wrapped.
		c.Disconnect();
	}

	@Test
	public void eachStateMakesOnlyItsOwnGetterTrue() {
		B4AConnection c = new B4AConnection();
		c.setObject(new TestConnection(ConnectionState.Connected.INSTANCE));
		assertArrayEquals(new boolean[] {true, false, false}, states(c));
		// setObject replaces the wrapped connection, so one wrapper serves all three states.
		c.setObject(new TestConnection(ConnectionState.FailedToConnect.INSTANCE));
		assertArrayEquals(new boolean[] {false, true, false}, states(c));
		c.setObject(new TestConnection(ConnectionState.Disconnected.INSTANCE));
		assertArrayEquals(new boolean[] {false, false, true}, states(c));
	}

	@Test
	public void disconnectReachesTheWrappedConnection() {
		B4AConnection c = new B4AConnection();
		TestConnection connection = new TestConnection(ConnectionState.Connected.INSTANCE);
		c.setObject(connection);
		c.Disconnect();
		assertEquals(1, connection.disconnects);
	}
}
