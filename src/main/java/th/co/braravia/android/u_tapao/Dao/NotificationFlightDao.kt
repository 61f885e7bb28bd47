/*
 * Room DAO over the NotificationFlight table, reached through AppDatabase.notificationDao(); each
 * call blocks and must run off the main thread.
 */
package th.co.braravia.android.u_tapao.Dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import th.co.braravia.android.u_tapao.Entity.NotificationFlight

@Dao
interface NotificationFlightDao{

    @Query("SELECT * FROM NotificationFlight")
    fun getFlight():MutableList<NotificationFlight>

    @Query("SELECT * FROM NotificationFlight WHERE flight == :name")
    fun getFlightByName(name : String):MutableList<NotificationFlight>

    /**
     * REPLACE overwrites a row with the same id, while a row with a null id gets a newly generated
     * id, so repeated flights are not merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFlight(gender:NotificationFlight)

    @Update
    fun updateFlight(gender: NotificationFlight)

    @Delete
    fun deleteFlight(gender: NotificationFlight)

}
