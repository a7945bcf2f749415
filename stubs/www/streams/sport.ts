sample sport stream
