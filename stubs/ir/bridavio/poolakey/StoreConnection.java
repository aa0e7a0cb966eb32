// Plain stand-in for a connection to the store's billing service, which does not run here: it
// never connects, so it answers FailedToConnect until disconnect() makes it Disconnected.
package ir.bridavio.poolakey;

public class StoreConnection implements Connection {
	private ConnectionState state = ConnectionState.FailedToConnect.INSTANCE;

	@Override
	public ConnectionState getState() {
		return state;
	}

	@Override
	public void disconnect() {
		state = ConnectionState.Disconnected.INSTANCE;
	}
}
