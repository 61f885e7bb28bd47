/*
 * Two kinds of alert, as the enum constants notification and alert.
 */
package th.co.braravia.android.u_tapao.Adapter

enum class AlertType {
    notification,
    alert
}
