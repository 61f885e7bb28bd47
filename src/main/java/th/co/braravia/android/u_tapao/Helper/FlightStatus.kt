/*
 * Fixed set of status values for a flight; the constants carry no data.
 */
package th.co.braravia.android.u_tapao.Helper

enum class FlightStatus{
    REMAIN, CLOSED, ARRIVED, CANCEL, DEPARTED, LANDED, OPEN, FINAL
}
