/*
 * Writes rows of strings from the context as CSV. setUp gets a writer, makes sure an OUTPUT.STREAM
 * entry exists and initializes the writer from the context. run picks the list named by the
 * condition and writes it. tearDown removes the stream entry.
 */
package lkp.action.io;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import lkp.action.IOAction;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.io.CSVWriter;
import lkp.name.BasicObject;
import lkp.name.Parameter;
import lkp.util.StringUtil;

public class CSVWriteAction 
	extends IOAction 
	implements BasicObject, Parameter
{
	private CSVWriter m_writer = null;

	public void setUp(Context context) throws LKPException {
		super.setUp(context);
		
		m_writer = CSVWriter.getWriter();
		
		OutputStream os = null;
		// An existing OUTPUT.STREAM takes priority over WRITE.FILE. If the file cannot be opened,
		// the failure is thrown with its cause.
		if ( !context.containElement( OUTPUT_STREAM ) ) {
			String file = 
				(String)context.getElement( WRITE_FILE );
			try {
				os = new FileOutputStream( file );
			} catch ( Exception ex ) {
				throw new LKPException( ex );
			}
			context.putElement( OUTPUT_STREAM, os );
		}
		
		m_writer.initialize(context);
	}

	protected void run( Condition condition )
		throws LKPException
	{
		//	実際にデータを記述する
		String id = DATA_MODEL;
		// Same fallback as the reader: no condition or an empty WHICH_MODEL means DataModel. In
		// the search app, WHICH_MODEL is ResultModel.
		if ( condition != null ) {
			//	出力元のモデル名
			id = condition.getCondition( WHICH_MODEL );
			if ( StringUtil.length( id ) == 0 ) {
				id = DATA_MODEL;
			}
		}
		// The list must hold String[] rows, as the rows built by the search app do.
		m_writer.setData( (List)getContext().getElement( id ) );
		m_writer.write();
	}

	protected void canRun() throws LKPException {
		if ( m_writer == null ) {
			throw new LKPException();
		}
	}

	public Context tearDown() {
		// Removing the entry lets a later write action open its own WRITE.FILE.
		getContext().removeElement( OUTPUT_STREAM );
		return super.tearDown();
	}
}
