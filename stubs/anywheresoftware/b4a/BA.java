// Stand-in for B4A's runtime class BA (B4A's own library is served by no registry): the
// annotations, the sub registry and the conversions that this project's files call.
package anywheresoftware.b4a;

import java.lang.reflect.Method;
import java.util.HashMap;

public class BA {
	public @interface ShortName { String value(); }
	public @interface Author { String value(); }
	public @interface Version { float value(); }

	/** A class module that answers its subs itself; SubNotFound hands the call back to BA. */
	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public static ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

	public HashMap<String, Method> htSubs;
	private final Object eventsTarget;
	private final String className;
	private Exception lastException;

	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
		this.className = className;
	}

	/** Registers each sub of the class (a method named _name) under its lower-case name. */
	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(), m);
		}
	}

	/** Only B4A's debugger runs in shell mode. */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	/** Calls the sub named event on the events target; a missing sub is an error only when asked. */
	public Object raiseEvent2(Object sender, boolean prompt, String event, boolean throwErrorIfMissingSub, Object... params) {
		try {
			if (eventsTarget instanceof SubDelegator) {
				Object o = ((SubDelegator) eventsTarget).callSub(event, sender, params);
				if (o != SubDelegator.SubNotFound)
					return o;
			}
			Method m = htSubs == null ? null : htSubs.get(event.toLowerCase());
			if (m == null) {
				if (throwErrorIfMissingSub)
					throw new RuntimeException("Sub " + event + " was not found in " + className);
				return null;
			}
			return m.invoke(eventsTarget, params);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static char ObjectToChar(Object o) {
		return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}
}
