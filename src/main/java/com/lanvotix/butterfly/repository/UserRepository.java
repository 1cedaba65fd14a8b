/*
 * A LiveData of User that adds nothing beyond LiveData itself.
 */
package com.lanvotix.butterfly.repository;

import androidx.lifecycle.LiveData;

import com.lanvotix.butterfly.database.entities.User;

public class UserRepository extends LiveData<User> {
}
