/*
 * The program's settings, read from the file lkp.properties in the working directory. initialize
 * loads the file and puts each of its entries into the context; getProperty reads an entry, and
 * getProperty(section, key) reads the entry section.key.
 */
package lkp.util;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

import lkp.base.Context;
import lkp.base.Initializable;
import lkp.base.LKPException;

public class Environment 
	implements Initializable 
{
	private static final String PROPERTY_FILE = "lkp.properties";

	private static Environment m_environment = null;

	private Properties m_properties = new Properties();

	public static Environment getEnvironment() {
		if ( m_environment == null )
			m_environment = new Environment();
		return m_environment;
	}

	private Environment() {
	}

	public void initialize( Context context ) throws LKPException {
		try ( Reader reader = new InputStreamReader( 
				new FileInputStream( PROPERTY_FILE ), "UTF-8" ) ) {
			m_properties.load( reader );
		} catch ( Exception e ) {
			throw new LKPException( e );
		}
		//	設定をコンテキストへ
		for ( String key : m_properties.stringPropertyNames() ) {
			context.putElement( key, m_properties.getProperty( key ) );
		}
	}

	public String getProperty( String key ) {
		return m_properties.getProperty( key );
	}

	public String getProperty( String section, String key ) {
		return getProperty( section + "." + key );
	}
}
