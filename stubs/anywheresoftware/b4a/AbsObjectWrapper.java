// Stand-in for B4A's runtime AbsObjectWrapper (served by no registry): holds the wrapped object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
	private T object;

	/** The wrapped object, null while nothing is wrapped. */
	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}
}
