/*
 * Names under which shared storage, model and logger objects are looked up; for example,
 * DBAccessor reads STORAGE_MODEL and STORAGE_EXECUTOR from the Context.
 */
package lkp.name;

public interface BasicObject {
	
	String STORAGE_ACCESSOR = "StorageAccessor";
	String STORAGE_MODEL = "StorageModel";
	String STORAGE_EXECUTOR = "StorageExecutor";
	String RDF_MODEL = "RDFModel";
	String DATA_MODEL = "DataModel";
	String NEW_MODEL = "NewModel";
	String CONDITION_MODEL = "ConditionModel";
	String RESULT_MODEL = "ResultModel";
	String STORE_MODEL = "StoreModel";
	String LOGGER = "Logger";
}
