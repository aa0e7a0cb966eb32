/*
 * Wraps a Connection for B4A as PoolakeyConnection, turning its state into three boolean
 * properties and passing disconnect through; with no wrapped Connection, every getter returns
 * false and Disconnect does nothing.
 */
package ir.bridavio.poolakey.b4a;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import ir.bridavio.poolakey.Connection;
import ir.bridavio.poolakey.ConnectionState;

@BA.ShortName("PoolakeyConnection")
public class B4AConnection extends AbsObjectWrapper<Connection> {


    public B4AConnection() {
    }

    public boolean getHasDisconnected() {
        if (getObject() == null) {
            return false;
        } else {
            // State is compared by reference against each singleton INSTANCE, so at most one of
            // the three getters can be true at once.
            return getObject().getState() == ConnectionState.Disconnected.INSTANCE;
        }
    }

    public boolean getHasConnected() {
        if (getObject() == null) {
            return false;
        } else {
            return getObject().getState() == ConnectionState.Connected.INSTANCE;
        }
    }

    public boolean getHasFailedToConnect() {
        if (getObject() == null) {
            return false;
        } else {
            return getObject().getState() == ConnectionState.FailedToConnect.INSTANCE;
        }
    }

    public void Disconnect() {
        if (getObject() == null) {
            return;
        }
        getObject().disconnect();
    }
}
