/*
 * One element handed on by ElementBatchAdapter.
 */
package unnamed;

public class BatchElement {
}
