/*
 * A memberless marker type for anything a map tile can hold, such as shops and entities.
 */
package aibg2019.items;

public interface Item {
}
