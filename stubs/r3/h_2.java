// Stand-in for the result of the ads SDK's web view initialisation.
package r3;

public class h_2 {
}
