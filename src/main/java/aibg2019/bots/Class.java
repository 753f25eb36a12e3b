/*
 * Declares an empty class in the bots package with no fields or methods.
 */
package aibg2019.bots;

public class Class 
{
  
}
