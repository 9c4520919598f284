// Stand-in for the NQE library's log callback (nqe.CallbackAdapter), which no registry serves.
package nqe;

public class CallbackAdapter {
}
