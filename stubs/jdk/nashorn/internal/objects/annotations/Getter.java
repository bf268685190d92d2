// Stand-in for the annotation of this name that JDK 8 shipped and later JDKs do not; it marks, nothing more.
package jdk.nashorn.internal.objects.annotations;

public @interface Getter {
}
