/*
 * Reads CSV rows from an input stream taken from the Context under the INPUT_STREAM key, using one
 * shared instance. Callers get the instance with getReader, call initialize to bind the stream,
 * call read, and then take the rows with getData.
 */
package lkp.io;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import lkp.base.Context;
import lkp.base.Initializable;
import lkp.base.LKPException;
import lkp.name.Parameter;

public class CSVReader implements Initializable, Parameter {
	static CSVReader m_reader = null;
	au.com.bytecode.opencsv.CSVReader m_opencsv = null;
	List<String[]> m_lists = null;

	public static CSVReader getReader() {
		if (m_reader == null)
			m_reader = new CSVReader();
		return m_reader;
	}

	private CSVReader() {
	}

	@Override
	public void initialize(Context context) throws LKPException {
		try {
			InputStream is = (InputStream) context.getElement(INPUT_STREAM);
			m_opencsv = new au.com.bytecode.opencsv.CSVReader(
					new InputStreamReader(is));
		} catch (Exception e) {
			throw new LKPException(e);
		}
	}

	public void read() throws LKPException {
		try {
			// readAll takes every row and close then shuts the opencsv reader and its stream.
			m_lists = m_opencsv.readAll();
			m_opencsv.close();
		} catch (Exception e) {
			throw new LKPException(e);
		}
	}

	public List<String[]> getData() {
		return m_lists;
	}
}
