/*
 * Rebuilds the repository from nothing through the accessor that DBAction.setUp builds.
 */
package lkp.action.db;

import lkp.action.DBAction;
import lkp.base.Condition;
import lkp.base.LKPException;

/**
 *		<pre>
 *		リポジトリの作成に関するアクション
 *		（既にあったら、先に削除する）
 *		</pre>
 */
public class CreateRepositoryAction 
	extends DBAction 
{
	protected void run( Condition condition ) throws LKPException
	{
		// Dropping first means create starts from empty storage, replacing whatever existed.
		getAccessor().dropStorage();
		getAccessor().createStorage();
	}

	protected void canRun() throws LKPException {
	}
}
