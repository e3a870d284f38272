/*
 * Base for actions on the storage layer. setUp keeps the context and builds the storage objects.
 * doIt hands off to run, which subclasses override. canDo runs the subclass check and then
 * requires an accessor, so setUp must already have been called.
 */
package lkp.action;

import lkp.base.Action;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.name.BasicObject;
import lkp.storage.StorageAccessFactory;
import lkp.storage.StorageAccessor;
import lkp.storage.StorageExecutor;
import lkp.storage.StorageModel;

public abstract class DBAction
	implements Action, BasicObject 
{
	private StorageAccessor m_accessor = null;
	
	public StorageAccessor getAccessor() {
		return m_accessor;
	}

	private Context	m_context = null;
	
	public void setUp(Context context) throws LKPException 
	{
		m_context = context;
		// Only the first setUp on an instance asks StorageAccessFactory for the model, executor
		// and accessor and publishes them under StorageModel, StorageExecutor and StorageAccessor.
		// Later calls only replace the held context and do not republish into it.
		if ( m_accessor == null ) {
			StorageModel model = 
				StorageAccessFactory.getModel( context );
			StorageExecutor executor =
				StorageAccessFactory.getExecutor( context );
			m_context.putElement( STORAGE_MODEL, model );
			m_context.putElement( STORAGE_EXECUTOR, executor );
			
			m_accessor = 
				StorageAccessFactory.getAccessor( context );
			m_context.putElement( STORAGE_ACCESSOR, m_accessor );
		}
	}

	public void doIt(Condition condition) throws LKPException {
		//	本処理
		run( condition );
	}
	
	protected void run( Condition condition ) throws LKPException
	{
		/*
		 *	サブクラスでオーバーライドして
		 *	本処理を記述する
		 */
	}

	public Context tearDown() {
		/*
		 *		最後に独自の処理を記述したい場合は
		 *		上書きするか前後をこの実装で挟む
		 */
		return m_context;
	}

	public void canDo() throws LKPException {
		canRun();
		// Fails when no accessor has been built yet, even if canRun passed.
		if ( getAccessor() == null )
			throw new LKPException();
	}
	
	protected void canRun() throws LKPException {
	}
}
