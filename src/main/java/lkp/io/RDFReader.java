/*
 * Parses RDF/XML from an input stream taken from the Context under the INPUT_STREAM key into a
 * new Jena model on each read, using one shared instance. Callers get the instance with
 * getReader, call initialize to bind the stream, call read, and then take the model with getModel.
 */
package lkp.io;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;

import java.io.InputStream;

import lkp.base.Context;
import lkp.base.Initializable;
import lkp.base.LKPException;
import lkp.name.Parameter;

public class RDFReader implements Initializable, Parameter {
	static RDFReader m_reader = null;
	InputStream m_is = null;
	Model m_model = null;

	public static RDFReader getReader() {
		if (m_reader == null)
			m_reader = new RDFReader();
		return m_reader;
	}

	private RDFReader() {
	}

	@Override
	public void initialize(Context context) throws LKPException {
		m_is = (InputStream) context.getElement(INPUT_STREAM);
	}

	public void read() throws LKPException {
		try {
			m_model = ModelFactory.createDefaultModel();
			m_model.read(m_is, null);
			m_is.close();
		} catch (Exception e) {
			throw new LKPException(e);
		}
	}

	public Model getModel() {
		return m_model;
	}
}
