/*
 * Shared keys. They name Context entries for streams and files, and the operation keys that
 * DBAccessor compares, ignoring case, against a Direction's key to choose an SQL statement.
 */
package lkp.name;

public interface Parameter {

	String INPUT_STREAM = "INPUT.STREAM";
	String OUTPUT_STREAM = "OUTPUT.STREAM";
	String READ_FILE = "READ.FILE";
	String WRITE_FILE = "WRITE.FILE";
	String CREATE_STATEMENT = "CREATE_STATEMENT";
	String SEARCH_STATEMENT = "SEARCH_STATEMENT";
	String SEARCH_SUBJECT = "SEARCH_SUBJECT";
	String SEARCH_PREDICATE = "SEARCH_PREDICATE";
	String UPDATE_SUBJECT = "UPDATE_SUBJECT";
	String UPDATE_OBJECT = "UPDATE_OBJECT";
	String UPDATE_PREDICATE = "UPDATE_PREDICATE";
	String CHANGE_SUBJECT = "CHANGE_SUBJECT";
	String CHANGE_OBJECT = "CHANGE_OBJECT";
	String CHANGE_PREDICATE = "CHANGE_PREDICATE";
	String DELETE_STATEMENT = "DELETE_STATEMENT";
	String OBJECT = "OBJECT";
	String WHICH_MODEL = "WHICH_MODEL";
	String COMMAND_LINE_ARGUMENT = "COMMAND_LINE_ARGUMENT";
	/**
	 * These three values are short column labels for subject, property and object, unlike the keys
	 * above.
	 */
	String DB_SUBJ = "Subj";
	String DB_PROP = "Prop";
	String DB_OBJ = "Obj";
}
