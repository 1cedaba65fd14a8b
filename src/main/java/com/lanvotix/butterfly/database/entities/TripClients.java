package com.lanvotix.butterfly.database.entities;

/**
 * Only named as a type by a DAO interface that nothing implements; it has no table.
 */
public class TripClients {
}
