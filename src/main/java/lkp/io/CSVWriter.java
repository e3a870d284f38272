/*
 * Writes a list of rows as CSV to an output stream taken from the Context under the OUTPUT_STREAM
 * key, using one shared instance. Callers get the instance with getWriter, call initialize to bind
 * the stream, call setData to supply the rows, and then call write.
 */
package lkp.io;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.List;

import lkp.base.Context;
import lkp.base.Initializable;
import lkp.base.LKPException;
import lkp.name.Parameter;

public class CSVWriter implements Initializable, Parameter {
	static CSVWriter m_writer = null;
	au.com.bytecode.opencsv.CSVWriter m_opencsv = null;
	List m_lists = null;

	public static CSVWriter getWriter() {
		if (m_writer == null)
			m_writer = new CSVWriter();
		return m_writer;
	}

	private CSVWriter() {
	}

	@Override
	public void initialize(Context context) throws LKPException {
		try {
			OutputStream os = (OutputStream) context.getElement(OUTPUT_STREAM);
			m_opencsv = new au.com.bytecode.opencsv.CSVWriter(
					new OutputStreamWriter(os));
		} catch (Exception e) {
			throw new LKPException(e);
		}
	}

	public void write() {
		try {
			// writeAll emits every row and close then shuts the opencsv writer and its stream. The
			// PrintWriter inside opencsv keeps a write or close failure to itself until checkError.
			m_opencsv.writeAll(m_lists);
			m_opencsv.close();
			if (m_opencsv.checkError())
				throw new IOException("CSV output failed");
		} catch (Exception e) {
			throw new LKPException(e);
		}
	}

	public void setData(List data) {
		m_lists = data;
	}
}
