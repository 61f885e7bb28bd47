/*
 * Room DAO over the MyFlight table, where Room generates the implementation. These blocking calls
 * must run off the main thread because the database builder does not allow main-thread queries.
 */
package th.co.braravia.android.u_tapao.Dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import th.co.braravia.android.u_tapao.Entity.MyFlight

@Dao
interface MyFlightDao{

    @Query("SELECT * FROM MyFlight")
    fun getMyFlight():MutableList<MyFlight>

    /**
     * Exact match on flight; returns an empty list when none matches.
     */
    @Query("SELECT * FROM MyFlight WHERE flight == :name")
    fun getMyFlightByName(name : String):MutableList<MyFlight>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMyFlight(myFlight: MyFlight)

    @Update
    fun updateMyFlight(myFlight: MyFlight)

    @Delete
    fun deleteMyFlight(myFlight: MyFlight)

}
