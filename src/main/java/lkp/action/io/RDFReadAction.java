/*
 * Parses an RDF source into a Jena model. setUp gets a reader, makes sure an INPUT.STREAM entry
 * exists and initializes the reader from the context. run stores the model under the fixed key
 * RDFModel, whatever the condition says. tearDown removes the stream entry.
 */
package lkp.action.io;

import java.io.FileInputStream;
import java.io.InputStream;

import lkp.action.IOAction;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.io.RDFReader;
import lkp.name.BasicObject;
import lkp.name.Parameter;

/**
 *		<pre>
 *		RDF ( ファイル・ストリームなど ）の読み込み
 *		cf.IOAction*
 *		</pre>
 */
public class RDFReadAction
	extends IOAction
	implements BasicObject, Parameter 
{
	private RDFReader m_reader = null;
	
	public void setUp(Context context) throws LKPException 
	{
		super.setUp( context );
		m_reader = RDFReader.getReader();
		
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
		m_reader.read();
		// Each run overwrites any earlier RDFModel entry.
		getContext().putElement
					( RDF_MODEL, m_reader.getModel() );
	}

	protected void canRun() throws LKPException {
		if ( m_reader == null ) {
			throw new LKPException();
		}
	}

	public Context tearDown() {
		// Removing the entry lets a later read action open the file that READ.FILE names next.
		getContext().removeElement( INPUT_STREAM );
		return super.tearDown();
	}
}
