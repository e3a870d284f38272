/*
 * Builds and caches one storage accessor, one model and one executor. Each is loaded from the
 * class named in the Environment property STORAGE.ACCESSOR, STORAGE.MODEL or STORAGE.EXECUTOR,
 * then initialized with the Context passed on the first call. Later calls return the cached object
 * and ignore their Context. Every failure, including an unknown class or a failed initialize, is
 * rethrown as LKPException, and leaves nothing cached, so the next call builds the object again.
 */
package lkp.storage;

import lkp.base.Context;
import lkp.base.LKPException;
import lkp.name.BasicObject;
import lkp.util.Environment;

public class StorageAccessFactory implements BasicObject {

	private static StorageAccessor m_accessor = null;
	private static StorageModel m_model = null;
	private static StorageExecutor m_executor = null;

	public static StorageAccessor getAccessor(Context context)
			throws LKPException {
		try {
			if (m_accessor == null) {
				// newInstance needs an accessible no-argument constructor, and the cast fails
				// inside the try if the class does not implement the interface.
				m_accessor = (StorageAccessor) Class
						.forName(
								Environment.getEnvironment().getProperty(
										"STORAGE.ACCESSOR")).newInstance();
				m_accessor.initialize(context);
			}

			return m_accessor;
		} catch (Exception e) {
			m_accessor = null;
			throw new LKPException(e);
		}
	}

	/**
	 * This method throws LKPException without declaring it, so LKPException must be unchecked.
	 */
	public static StorageModel getModel(Context context) {
		try {
			if (m_model == null) {
				m_model = (StorageModel) Class.forName(
						Environment.getEnvironment().getProperty(
								"STORAGE.MODEL")).newInstance();
				m_model.initialize(context);
			}
			return m_model;
		} catch (Exception e) {
			m_model = null;
			throw new LKPException(e);
		}
	}

	public static StorageExecutor getExecutor(Context context) {
		try {
			if (m_executor == null) {
				m_executor = (StorageExecutor) Class
						.forName(
								Environment.getEnvironment().getProperty(
										"STORAGE.EXECUTOR")).newInstance();
				m_executor.initialize(context);
			}
			return m_executor;
		} catch (Exception e) {
			m_executor = null;
			throw new LKPException(e);
		}
	}
}
