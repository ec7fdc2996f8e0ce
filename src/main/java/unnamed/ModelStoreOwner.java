/*
 * An owner of view-model storage, set as a view's view_tree_view_model_store_owner tag.
 */
package unnamed;

public interface ModelStoreOwner {
}
