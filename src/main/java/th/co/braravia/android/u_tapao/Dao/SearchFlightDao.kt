/*
 * Room DAO over the SearchFlight table, reached through AppDatabase.searchDao(), with the same
 * blocking reads and writes as the other flight DAOs.
 */
package th.co.braravia.android.u_tapao.Dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import th.co.braravia.android.u_tapao.Entity.SearchFlight

@Dao
interface SearchFlightDao{

    @Query("SELECT * FROM SearchFlight")
    fun getFlight():MutableList<SearchFlight>

    @Query("SELECT * FROM SearchFlight WHERE flight == :name")
    fun getFlightByName(name : String):MutableList<SearchFlight>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFlight(gender:SearchFlight)

    /**
     * Update and delete find the row by its primary key, so the entity passed must carry the id
     * read from the table.
     */
    @Update
    fun updateFlight(gender: SearchFlight)

    @Delete
    fun deleteFlight(gender: SearchFlight)

}
