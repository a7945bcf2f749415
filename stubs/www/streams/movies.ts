sample movies stream
