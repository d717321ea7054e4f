// Stand-in of DataFixerUpper (not the library): a data type for fixers (a type only here).
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
