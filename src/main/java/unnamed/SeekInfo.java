/*
 * What a stream allows to seek to.
 */
package unnamed;

public interface SeekInfo {
}
