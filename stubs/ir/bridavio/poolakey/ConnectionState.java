// Stand-in for Poolakey's ConnectionState (served by no registry): one instance a state, compared
// by identity.
package ir.bridavio.poolakey;

public abstract class ConnectionState {
	private ConnectionState() {
	}

	public static final class Connected extends ConnectionState {
		public static final Connected INSTANCE = new Connected();
	}

	public static final class FailedToConnect extends ConnectionState {
		public static final FailedToConnect INSTANCE = new FailedToConnect();
	}

	public static final class Disconnected extends ConnectionState {
		public static final Disconnected INSTANCE = new Disconnected();
	}
}
