/*
 * Operations that a storage back end offers on a statement table: create and drop the table,
 * insert, delete, update and select rows chosen by a Direction's key and values, and read two
 * integer counts.
 */
package lkp.storage;

import java.sql.ResultSet;

import lkp.base.Initializable;
import lkp.base.LKPException;
import lkp.util.Direction;

public interface StorageAccessor extends Initializable {

	public void createStorage();

	public void dropStorage();

	public void insert(Direction params) throws LKPException;

	public void delete(Direction params) throws LKPException;

	public void update(Direction params) throws LKPException;

	public ResultSet select(Direction params) throws LKPException;

	public int getMaxGraphID();

	public int getStorageCount();
}
