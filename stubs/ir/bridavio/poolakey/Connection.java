// Stand-in for Poolakey's Connection (the store's billing library, served by no registry): a
// connection to the store's billing service.
package ir.bridavio.poolakey;

public interface Connection {
	ConnectionState getState();

	void disconnect();
}
