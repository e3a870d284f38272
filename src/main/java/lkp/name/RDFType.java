/*
 * Marks a class that works with RDF types; it declares no members.
 */
package lkp.name;

public interface RDFType {
}
