/*
 * Marker type for the object that supplies storage statements; it adds nothing to Initializable.
 */
package lkp.storage;

import lkp.base.Initializable;

public interface StorageModel extends Initializable {
}
