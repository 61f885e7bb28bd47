/*
 * Room row pairing a flight with a topic string; a null id on insert lets Room assign the key.
 */
package th.co.braravia.android.u_tapao.Entity

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import io.reactivex.annotations.NonNull

@Entity
data class NotificationFlight (
        @PrimaryKey(autoGenerate = true) @NonNull val id : Int? = null,
        val topic : String,
        val flight : String
)
