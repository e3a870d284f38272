/*
 * Turns a CSV table into RDF statements guided by the schema model stored under "RDFModel". The
 * header row names classes. checkCSVIndex requires each of them to be declared an rdfs:Class.
 * registerContents types every data cell as an instance of its column's class. searchProperty
 * finds properties whose domain and range match a pair of column classes, and registerCSVStatement
 * links the cells of each data row through those properties. The schema model joined with the
 * generated statements is put into the context as "StoreModel".
 */
package lkp.action.procedure;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;

import java.util.ArrayList;
import java.util.List;

import lkp.action.ProcedureAction;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.name.BasicObject;
import lkp.name.RDFType;
import lkp.util.ResourceUtil;

public class CSVStoreProcedureAction
  extends ProcedureAction 
  implements BasicObject, RDFType
{
  /**
   * Rows of String arrays taken from "DataModel". Row 0 is the header, and the later rows are
   * data.
   */
  private List<String[]> m_lists = null;
  private Model m_model = null;
  private Model m_contents = null;
  /**
   * Column classes in header order, filled by registerContents. Position i matches cell i of every
   * data row.
   */
  private List<Resource> m_index = null;
  /**
   * Holds one statement per matching property, with the domain class as subject and the range
   * class as object.
   */
  private Model m_properties = null;
  
  @SuppressWarnings("unchecked")
  public void setUp(Context context) 
    throws LKPException 
  {
    super.setUp(context);
    m_lists = (List<String[]>) context.getElement(DATA_MODEL);
    m_model = (Model) context.getElement(RDF_MODEL);
    m_contents = ModelFactory.createDefaultModel();
    m_index = new ArrayList<Resource>();
    m_properties = ModelFactory.createDefaultModel();
  }

  protected void canRun()
    throws LKPException 
  {
  }

  protected void run(Condition condition) 
    throws LKPException 
  {
    if(!checkCSVIndex()){
      throw new LKPException();
    }
    registerContents();
    // createCombination needs m_index, which registerContents fills, so the two calls must stay in
    // this order.
    List<List<Resource>> lists = createCombination(m_index);
    searchProperty(lists);
    registerCSVStatement();
    getContext().putElement(STORE_MODEL, m_model.union(m_contents));
  }

  private void registerCSVStatement(){
    StmtIterator it = m_properties.listStatements();
    while(it.hasNext()){
      Statement st1 = it.nextStatement();
      Resource res1 = st1.getSubject();
      Property pre1 = st1.getPredicate();
      // The objects in m_properties are always column resources added by searchProperty, so this
      // cast holds.
      Resource   obj1 = (Resource)st1.getObject();
      
      for(int i=0;i<m_index.size();i++){
        Resource res2 = m_index.get(i);

        for(int j=0;j<m_index.size();j++){
          Resource res3 = m_index.get(j);
      
          // Matching is by string form. The property's domain class selects column i, and its
          // range class selects column j.
          if(res2.toString().equals(res1.toString()) && res3.toString().equals(obj1.toString())){

            // k starts at 1 to skip the header. In each data row, the cell of column i is linked
            // to the cell of column j.
            for(int k=1;k<m_lists.size();k++){
              String[] contents = m_lists.get(k);
              Resource subj1 = m_contents.createResource(ResourceUtil.getURI(contents[i]));
              Resource subj2 = m_contents.createResource(ResourceUtil.getURI(contents[j]));
              Statement st2 = m_contents.createStatement(subj1, pre1, subj2);
              m_contents.add(st2);
            }
          }
        }
      }
    }
  }
  
  private void searchProperty(List<List<Resource>> lists)
  {
    for(int i=0;i<lists.size();i++){
   
      // Each pair is tried as (domain, range). The reversed pair is also in the list, so both
      // directions get checked.
      Resource  r1 = lists.get(i).get(0);
      Resource  r2 = lists.get(i).get(1);

      StmtIterator it1 = m_model.listStatements();
      while(it1.hasNext()){
        Statement st1 = it1.nextStatement();
        Resource s1 = st1.getSubject();
        Property p1 = st1.getPredicate();
        RDFNode o1 = st1.getObject();

        // A property s1 qualifies when the schema gives it domain r1 and, found in a second full
        // scan, range r2. The cost grows with the square of the model size for every pair.
        if(r1.toString().equals(o1.toString()) && p1.toString().equals("http://www.w3.org/2000/01/rdf-schema#domain")){

          StmtIterator it2 = m_model.listStatements();
          while(it2.hasNext()){
            Statement st2 = it2.nextStatement();
            Resource  s2 = st2.getSubject();
            Property  p2 = st2.getPredicate();
            RDFNode   o2 = st2.getObject();

            if(r2.toString().equals(o2.toString()) && p2.toString().equals("http://www.w3.org/2000/01/rdf-schema#range") && s2.toString().equals(s1.toString())){

              Property pp = m_properties.createProperty(s1.toString());
              Statement ss = m_properties.createStatement(r1,pp,r2);
              m_properties.add(ss);
            }
          }
        }
      }
    }
  }
  
  private List<List<Resource>> createCombination(List<Resource> res)
  {
    List<List<Resource>> result = new ArrayList<List<Resource>>();
    int index=0;

    for(int i=0;i<res.size();i++){
      // At the start of outer pass i, index equals i*n, so id is i and each pair is res[i] with
      // res[(i+j)%n]. For [A,B] this gives (A,A), (A,B), (B,B), (B,A): every ordered pair,
      // self-pairs included.
      int id = index / res.size();
      for(int j=0;j<res.size();j++){
        List<Resource> comb = new ArrayList<Resource>();
        comb.add(res.get(i));
        comb.add(res.get((id+j) % res.size()));
        index++;
        result.add(comb);
      }
    }
    
    return result;
  }


  

  private void registerContents(){
    Property prop = m_contents.createProperty("http://www.w3.org/1999/02/22-rdf-syntax-ns#type");

    String[] index = m_lists.get(0);
    for(int i=0;i<index.length;i++){
      m_index.add(i, m_contents.createResource(ResourceUtil.getURI(index[i])));
    }

    for(int i=1; i< m_lists.size();i++){
      String[] contents = m_lists.get(i);
      
      for(int j=0;j<contents.length;j++){
        Resource subj = m_contents.createResource(ResourceUtil.getURI(contents[j]));
        // Cell j is typed with the class of column j, so a data row longer than the header makes
        // m_index.get(j) throw.
        Statement stmt = m_contents.createStatement(subj,prop,m_index.get(j));
        m_contents.add(stmt);
      }
    }
  }

  private boolean checkCSVIndex(){
    Model csvIndex = ModelFactory.createDefaultModel();
    Property prop = csvIndex.createProperty("http://www.w3.org/1999/02/22-rdf-syntax-ns#type");
    Resource obj = csvIndex.createResource("http://www.w3.org/2000/01/rdf-schema#Class");

    String[] index = m_lists.get(0);
    for(int i=0;i<index.length;i++){
      Resource subj = csvIndex.createResource(ResourceUtil.getURI(index[i]));
      Statement stmt = csvIndex.createStatement(subj, prop, obj);
      csvIndex.add(stmt);
    }
    // containsAll requires every header class to be declared, so a single undeclared column fails
    // the whole run.
    if(!m_model.containsAll(csvIndex)){
      return false;
    }else{
      return true;
    }
  }
}
