/*
 * Prints the three state getters of a B4AConnection before and after Disconnect. With nothing
 * wrapped, all three read false and Disconnect raises no error. Over a StoreConnection, the
 * wrapper reads FailedToConnect until Disconnect turns it to Disconnected.
 */
import ir.bridavio.poolakey.StoreConnection;
import ir.bridavio.poolakey.b4a.B4AConnection;

/** The PoolakeyConnection library's states, empty and over the stand-in store connection. */
public class PoolakeyConnectionExample {
	public static void main(String[] args) {
		B4AConnection connection = new B4AConnection();
		print("empty wrapper", connection);
		connection.Disconnect();
		print("empty wrapper after Disconnect", connection);
		connection.setObject(new StoreConnection());
		print("stand-in store connection", connection);
		connection.Disconnect();
		print("stand-in store connection after Disconnect", connection);
	}

	private static void print(String what, B4AConnection connection) {
		System.out.println(what + ": HasConnected=" + connection.getHasConnected()
				+ " HasFailedToConnect=" + connection.getHasFailedToConnect()
				+ " HasDisconnected=" + connection.getHasDisconnected());
	}
}
