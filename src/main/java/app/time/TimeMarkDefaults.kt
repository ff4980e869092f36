package app.time
