/*
 * Reads a CSV source into the context. setUp gets a reader, makes sure an INPUT.STREAM entry
 * exists and initializes the reader from the context. run reads the data and stores it under the
 * model name that the condition gives. tearDown removes the stream entry.
 */
package lkp.action.io;

import java.io.FileInputStream;
import java.io.InputStream;

import lkp.action.IOAction;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.io.CSVReader;
import lkp.name.BasicObject;
import lkp.name.Parameter;
import lkp.util.StringUtil;

/**
 *		<pre>
 *		CSV ファイルの読み込み
 *		cf.IOAction*
 *		</pre>
 */
public class CSVReadAction
	extends IOAction
	implements BasicObject, Parameter
{
	private CSVReader m_reader = null;
	
	public void setUp(Context context) throws LKPException 
	{
		super.setUp( context );
		m_reader = CSVReader.getReader();
		
		//	入出力にかかる情報設定
		InputStream is = null;
		// An existing INPUT.STREAM takes priority over READ.FILE. If the file cannot be opened,
		// the failure is thrown with its cause.
		if ( !context.containElement( INPUT_STREAM ) ) {
			String file = 
				(String)context.getElement( READ_FILE );
			try {
				is = new FileInputStream( file );
			}
			catch ( Exception ex )
			{
				throw new LKPException( ex );
			}
			context.putElement( INPUT_STREAM, is );
		}
		m_reader.initialize( context );
	}

	protected void run( Condition condition )
		throws LKPException
	{
		//	入力
		m_reader.read();
		
		//	結果保管
		String id = DATA_MODEL;
		// Falls back to DataModel when there is no condition or WHICH_MODEL has length zero. With
		// WHICH_MODEL set to ConditionModel, the data is stored under ConditionModel.
		if ( condition != null ) {
			//	保管先のモデル名
			id = condition.getCondition( WHICH_MODEL );
			if ( StringUtil.length( id ) == 0 ) {
				id = DATA_MODEL;
			}
		}
		getContext().putElement
					( id, m_reader.getData() );
	}

	protected void canRun() throws LKPException {
		if ( m_reader == null ) {
			throw new LKPException();
		}
	}

	public Context tearDown() {
		// Removing the entry lets a later read action open its own READ.FILE instead of finding
		// this stream.
		getContext().removeElement( INPUT_STREAM );
		return super.tearDown();
	}
}
