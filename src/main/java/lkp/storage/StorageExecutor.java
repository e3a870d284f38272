/*
 * Marker type for the object that runs storage commands; it adds nothing to Initializable.
 */
package lkp.storage;

import lkp.base.Initializable;

public interface StorageExecutor extends Initializable {
}
