/*
 * Copies seventeen values from the wrapped object onto the scope it is invoked with, one
 * assignment each, and returns nothing.
 */
package R0

class M_2(
  val a: N_2,
) : (I_2) -> Unit {

  override fun invoke(scope: I_2) {
    with(a) {
      scope.a = z0
      scope.b = A0
      scope.c = B0
      scope.d = C0
      scope.e = D0
      scope.f = E0
      scope.Z = F0
      scope.y0 = G0
      scope.z0 = H0
      scope.A0 = I0
      scope.B0 = J0
      scope.C0 = K0
      scope.D0 = L0
      scope.G0 = M0
      scope.X = N0
      scope.Y = O0
      scope.E0 = P0
    }
  }
}
