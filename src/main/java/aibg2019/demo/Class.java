/*
 * Declares an empty class in the demo package with no fields or methods.
 */
package aibg2019.demo;

public class Class 
{
  
}
